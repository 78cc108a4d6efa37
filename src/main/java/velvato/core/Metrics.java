package velvato.core;

/**
 * Stand-in for the usage-statistics reporter: the service it reports to can't be reached or
 * rebuilt here, so it sends nothing.
 */
public class Metrics {

	public Metrics(API plugin) {
	}

}
