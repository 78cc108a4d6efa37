/*
 * Indexes by code each EnumLang that has messages when the constructor runs, so EnumLang.init must
 * come first; a language loaded later is not added.
 */
package velvato.core.util.language;

import velvato.core.util.language.lang.convert.EnumLang;

import java.util.HashMap;
import java.util.Map;

/**
 * The languages EnumLang.init loaded, by code.
 */
public class LanguageRegistry {

	public static LanguageRegistry INSTANCE;

	private final Map<String, EnumLang> languages = new HashMap<String, EnumLang>();

	public LanguageRegistry() {
		for (EnumLang lang : EnumLang.values()) {
			if (lang.isLoaded()) {
				languages.put(lang.getCode(), lang);
			}
		}
	}

}
