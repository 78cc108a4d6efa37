/*
 * Each test sets a fresh CraftServer, loads the plug-in from target/classes (after the stubs/vault
 * plug-in when asked) and checks what enabling does. A handler on the plug-in's logger queues
 * records for assertLogged, which polls with a timeout because the update check logs from a
 * scheduler task.
 */
package velvato.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.PluginManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** The plug-in as the stand-in server loads it from target/classes. */
public class APITest {

	private final BlockingQueue<LogRecord> log = new LinkedBlockingQueue<LogRecord>();
	private final File config = new File("target/VelvaToAPI/config.yml");
	private PluginManager plugins;
	private API api;

	@Before
	public void startServer() throws Exception {
		Bukkit.setServer(new CraftServer());
		plugins = Bukkit.getPluginManager();
		config.delete();
	}

	@After
	public void stopServer() {
		plugins.disablePlugin(api);
	}

	private void load(boolean vault) throws Exception {
		if (vault) {
			// Vault goes first, because disablesItselfWithoutVault shows that the plug-in disables
			// itself when it finds none.
			plugins.enablePlugin(plugins.loadPlugin(new File("stubs/vault")));
		}
		api = (API) plugins.loadPlugin(new File("target/classes"));
		// Added between load and enable, so records logged during enabling, such as the NMS
		// version, are caught.
		api.getLogger().addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record);
			}

			public void flush() {
			}

			public void close() {
			}
		});
		plugins.enablePlugin(api);
	}

	private void assertLogged(Level level, String text) throws InterruptedException {
		// Takes records in order and drops those that don't match, waiting up to 10 seconds for
		// each; a dropped record can't be matched by a later call.
		for (LogRecord record; (record = log.poll(10, TimeUnit.SECONDS)) != null;) {
			if (record.getLevel() == level && record.getMessage().contains(text)) {
				return;
			}
		}
		throw new AssertionError("not logged: " + text);
	}

	@Test
	public void enablesWithVault() throws Exception {
		load(true);
		assertTrue(api.isEnabled());
		assertSame(api, API.getInstance());
		// v1_12_R1 is the last part of the stub CraftServer's package, which NMSHandler reads.
		assertLogged(Level.INFO, "[VelvaToAPI] NMS version: v1_12_R1");
	}

	@Test
	public void disablesItselfWithoutVault() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// The warning goes to System.out through the stub console sender, so stdout is captured
		// and then restored in finally.
		System.setOut(new PrintStream(console, true, "UTF-8"));
		try {
			load(false);
		} finally {
			System.setOut(out);
		}
		String printed = console.toString("UTF-8");
		assertTrue(printed.contains("[API] §cVault not found!"));
		assertTrue(printed.contains("[API] §cTo fix this issue"));
		assertFalse(api.isEnabled());
		assertNull(API.getInstance());
	}

	@Test
	public void updateCheckLogsANewerVersion() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/version", exchange -> {
			byte[] body = "1.1\n".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			config.getParentFile().mkdirs();
			// Written before load so that saveDefaultConfig keeps it and update-url points at the
			// local server; port 0 let the system pick a free port.
			Files.write(config.toPath(), ("update-url: http://127.0.0.1:" + server.getAddress().getPort() + "/version")
					.getBytes(StandardCharsets.UTF_8));
			load(true);
			assertLogged(Level.INFO, "A new version of VelvaToAPI is available: 1.1 (running 1.0)");
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void updateCheckWarnsWhenTheShippedEmptyAddressCannotBeRead() throws Exception {
		load(true);
		// The shipped update-url is empty, so opening it fails and the warning shows the address
		// between the quotes.
		assertLogged(Level.WARNING, "Could not check for updates at ''");
	}
}
