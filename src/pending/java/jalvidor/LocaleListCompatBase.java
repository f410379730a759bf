/*
 * Stores an ordered locale list without the platform class. The constructor rejects null entries,
 * drops duplicates keeping the first occurrence, and keeps a copy of each locale. It also computes
 * the comma-joined tag string once, so the later accessors only read fixed fields. Equality,
 * hashing and printing follow the stored order.
 */
package jalvidor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import strings.StringBuilders;

public final class LocaleListCompatBase implements LocaleListInterface {
	public static final Locale[] EMPTY_LOCALES = new Locale[0];
	public final        Locale[] locales;
	public final        String languageTags;

	// Built at class load; the results are not kept.
	static {
		new Locale("en", "XA");
		new Locale("ar", "XB");
		LocaleListCompat.parseLocaleTag();
	}

	public LocaleListCompatBase(Locale... input) {
		// Empty input shares the static empty array rather than allocating one.
		if (input.length == 0) {
			locales = EMPTY_LOCALES;
			languageTags = "";
			return;
		}
		final ArrayList arrayList = new ArrayList();
		final HashSet   hashSet   = new HashSet();
		final StringBuilder sb = new StringBuilder();
		for (int i = 0; i < input.length; i++) {
			Locale locale = input[i];
			if (locale != null) {
				// Duplicates are found by Locale.equals; e.g. (en_US, fr, en_US) keeps [en_US, fr]
				// and tags "en-US,fr".
				if (!hashSet.contains(locale)) {
					Locale copy = (Locale) locale.clone();
					if (!arrayList.isEmpty()) {
						sb.append(',');
					}
					arrayList.add(copy);
					// Tags carry only language and country; script and variant are left out.
					sb.append(copy.getLanguage());
					String country = copy.getCountry();
					if (country != null && !country.isEmpty()) {
						sb.append('-');
						sb.append(copy.getCountry());
					}
					hashSet.add(copy);
				}
			} else {
				// The message names the index, e.g. "list[2] is null".
				throw new NullPointerException(StringBuilders.concat("list[", i, "] is null"));
			}
		}
		locales = (Locale[]) arrayList.toArray(new Locale[0]);
		languageTags = sb.toString();
	}

	@Override
	public final Object getPlatformList() {
		// There is no platform object behind this list.
		return null;
	}

	@Override
	public final Locale get(int i) {
		// Out-of-range indexes give null instead of throwing.
		if (i < 0 || i >= locales.length) {
			return null;
		}
		return locales[i];
	}

	@Override
	public final boolean isEmpty() {
		return locales.length == 0;
	}

	@Override
	public final int size() {
		return locales.length;
	}

	@Override
	public final String getLanguageTags() {
		return languageTags;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof LocaleListCompatBase)) {
			return false;
		}
		Locale[] otherLocales = ((LocaleListCompatBase) object).locales;
		// Order matters: [en, fr] and [fr, en] are unequal.
		if (locales.length != otherLocales.length) {
			return false;
		}
		int i = 0;
		while (true) {
			Locale[] own = locales;
			if (i >= own.length) {
				return true;
			}
			if (!own[i].equals(otherLocales[i])) {
				return false;
			}
			i++;
		}
	}

	@Override
	public final int hashCode() {
		// Starts at 1 and multiplies by 31 per element, the same formula List.hashCode uses.
		int i = 1;
		for (Locale locale : locales) {
			i = (i * 31) + locale.hashCode();
		}
		return i;
	}

	@Override
	public final String toString() {
		// Prints each Locale's toString, e.g. "[en_US,fr]", with commas only between entries.
		StringBuilder builder = StringBuilders.builderOf("[");
		int i = 0;
		while (true) {
			Locale[] localeValues = locales;
			if (i >= localeValues.length) {
				builder.append("]");
				return builder.toString();
			}
			builder.append(localeValues[i]);
			if (i < locales.length - 1) {
				builder.append(',');
			}
			i++;
		}
	}
}
