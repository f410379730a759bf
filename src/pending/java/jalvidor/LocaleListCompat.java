/*
 * Holds an ordered locale list behind LocaleListInterface. The factories pick the implementation:
 * the platform LocaleList on API 24 and up, or LocaleListCompatBase otherwise. Every instance
 * method then delegates to impl, so size, indexing, tags, equality and hashing all follow the
 * chosen implementation. LocaleUtils holds static helpers for comparing locales and parsing tags.
 * PlatformLocaleList wraps the platform list calls.
 */
package jalvidor;

import android.os.Build;
import android.os.LocaleList;

import icu.ScriptUtil;

import java.util.Locale;

public final class LocaleListCompat {
	/**
	 * Built by forLocales with no arguments, so it is an empty list of whichever implementation
	 * the device uses; forLanguageTags returns this same instance for null or empty input.
	 */
	public static final  LocaleListCompat EMPTY = forLocales();
	public final         LocaleListInterface impl;

	public static final class LocaleUtils {
		public static final  Locale[] PSEUDO_LOCALES = new Locale[]{new Locale("en", "XA"), new Locale("ar", "XB")};

		public static boolean isPseudoLocale(Locale locale) {
			for (Locale pseudoLocale : PSEUDO_LOCALES) {
				if (pseudoLocale.equals(locale)) {
					return true;
				}
			}
			return false;
		}

		public static boolean isEquivalent(Locale locale, Locale other) {
			if (locale.equals(other)) {
				return true;
			}
			// Locales with different languages never match, even if scripts agree.
			if (!locale.getLanguage().equals(other.getLanguage())) {
				return false;
			}
			// A pseudo-locale matches only itself, which the equals check above already handled.
			if (isPseudoLocale(locale) || isPseudoLocale(other)) {
				return false;
			}
			// Compares scripts; without one, an empty or equal country matches.
			String script = ScriptUtil.getScript(locale);
			// With no script on the first locale, a first locale without a country matches any
			// country: isEquivalent(en, en-GB) holds, but isEquivalent(en-GB, en) fails on "GB"
			// versus "".
			if (script.isEmpty()) {
				String country = locale.getCountry();
				if (country.isEmpty() || country.equals(other.getCountry())) {
					return true;
				}
				return false;
			} else if (script.equals(ScriptUtil.getScript(other))) {
				return true;
			} else {
				return false;
			}
		}

		public static Locale forLanguageTag(String tag) {
			return Locale.forLanguageTag(tag);
		}
	}

	public static final class PlatformLocaleList {
		public static LocaleList newPlatformList(Locale... locales) {
			return new LocaleList(locales);
		}

		public static LocaleList getAdjustedDefault() {
			return LocaleList.getAdjustedDefault();
		}

		public static LocaleList getDefault() {
			return LocaleList.getDefault();
		}
	}

	public LocaleListCompat(LocaleListInterface localeListInterface) {
		impl = localeListInterface;
	}

	public static LocaleListCompat forLocales(Locale... locales) {
		// android.os.LocaleList exists only from API 24.
		if (Build.VERSION.SDK_INT >= 24) {
			return fromPlatform(PlatformLocaleList.newPlatformList(locales));
		}
		return new LocaleListCompat(new LocaleListCompatBase(locales));
	}

	public static LocaleListCompat forLanguageTags(String tags) {
		if (tags == null || tags.isEmpty()) {
			return EMPTY;
		}
		// The -1 limit keeps empty pieces, so "en-US,fr," yields three entries and the last is
		// parsed from an empty tag.
		String[]         split   = tags.split(",", -1);
		int              length  = split.length;
		Locale[] locales = new Locale[length];
		for (int i = 0; i < length; i++) {
			locales[i] = LocaleUtils.forLanguageTag(split[i]);
		}
		return forLocales(locales);
	}

	public static LocaleListCompat fromPlatform(LocaleList localeList) {
		return new LocaleListCompat(new PlatformLocaleListAdapter(localeList));
	}

	public static LocaleListCompat getDefaultLocales() {
		if (Build.VERSION.SDK_INT >= 24) {
			return fromPlatform(PlatformLocaleList.getDefault());
		}
		return forLocales(Locale.getDefault());
	}

	public static Locale parseLocaleTag() {
		// The fixed tag splits into two parts, so the middle branch builds new Locale("en",
		// "Latn").
		String[] split = "en-Latn".split("-", -1);
		if (split.length > 2) {
			return new Locale(split[0], split[1], split[2]);
		} else if (split.length > 1) {
			return new Locale(split[0], split[1]);
		} else if (split.length == 1) {
			return new Locale(split[0]);
		} else {
			throw new IllegalArgumentException("Can not parse language tag: [en-Latn]");
		}
	}

	/**
	 * Out-of-range behaviour comes from impl; LocaleListCompatBase returns null.
	 */
	public final Locale getLocale(int i) {
		return impl.get(i);
	}

	@Override
	public final boolean equals(Object obj) {
		// Equality is decided by the wrapped lists, so wrappers of different implementations can
		// compare unequal.
		if (!(obj instanceof LocaleListCompat) || !impl.equals(((LocaleListCompat) obj).impl)) {
			return false;
		}
		return true;
	}

	public final boolean isEmpty() {
		return impl.isEmpty();
	}

	public final int size() {
		return impl.size();
	}

	@Override
	public final int hashCode() {
		return impl.hashCode();
	}

	public final String toLanguageTags() {
		return impl.getLanguageTags();
	}

	@Override
	public final String toString() {
		return impl.toString();
	}
}
