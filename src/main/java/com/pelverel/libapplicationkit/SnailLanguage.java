/*
 * Picks the startup language from the device locale and a language list, storing the chosen
 * package under languageIndex and its header under title.
 */
package com.pelverel.libapplicationkit;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SnailLanguage {

	public static void getLocal(Activity activity ,List<HashMap<String, String>> languages) {
		String languageCountry = Locale.getDefault().toString();
		String language = Locale.getDefault().getLanguage();
		Log.w("appstore", "languageCountry ="+languageCountry+"|language="+language);
		try {
			String[] configLanguageArr;
			if (languages != null && languages.size() > 0) {
				for (int n = 0; n < languages.size(); n++) {
					configLanguageArr = languages.get(n).get(
							"language_prefix").split(",");
					// The first match wins: language_prefix contains the full locale, such as
					// zh_CN, or its first comma-separated entry equals the language code. For
					// example, "en_US,en" does not match locale en_GB.
					if (languages.get(n).get("language_prefix")
							.contains(languageCountry)
							|| configLanguageArr[0].equals(language)) {
						SharedPrefsUtil.putValue(activity,
								"languageIndex",
								languages.get(n)
										.get("language_package"));
						SharedPrefsUtil.putValue(activity,
								"title",
								languages.get(n).get("language_header"));
						return;
					}
				}
			}
			// With no match, English is written only if the stored choice is missing or already
			// english, so an earlier non-English choice is kept.
			if (SharedPrefsUtil.getValue(activity, "languageIndex",
					"english").equals("english")) {
				SharedPrefsUtil.putValue(activity, "languageIndex",
						"english");
				SharedPrefsUtil.putValue(activity, "title",
						"Select English as game language");
			}

		} catch (Exception e) {
			// Any exception, such as a map with no language_prefix, falls back to English.
			SharedPrefsUtil.putValue(activity, "languageIndex",
					"english");
			SharedPrefsUtil.putValue(activity, "title",
					"Select English as game language");
		}

	}
}
