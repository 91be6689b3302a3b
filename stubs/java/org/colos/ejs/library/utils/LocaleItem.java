package org.colos.ejs.library.utils;

import java.util.Locale;

/**
 * Stand-in for the EJS runtime's LocaleItem: a locale keyword ("es", "en_US", or "_default_" for
 * the machine's locale) and its Locale.
 */
public class LocaleItem {
  private final String keyword;
  private final Locale locale;

  private LocaleItem(String keyword, Locale locale) {
    this.keyword = keyword;
    this.locale = locale;
  }

  public static LocaleItem getLocaleItem(String keyword) {
    return new LocaleItem(keyword, "_default_".equals(keyword) ? Locale.getDefault()
        : Locale.forLanguageTag(keyword.replace('_', '-')));
  }

  public String getKeyword() { return keyword; }

  public Locale getLocale() { return locale; }
}
