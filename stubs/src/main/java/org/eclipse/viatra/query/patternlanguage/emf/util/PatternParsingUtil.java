// Replacement for the query library: parses pattern definitions (VQL text) into query
// specifications with generic matchers (see PatternParser for the language subset). Written for this
// project from its callers.
package org.eclipse.viatra.query.patternlanguage.emf.util;

public final class PatternParsingUtil {
  private PatternParsingUtil() {
  }

  /** Never throws: a pattern that does not parse, or calls one that does not, yields no specification. */
  public static PatternParsingResults parsePatternDefinitions(String text) {
    return new PatternParsingResults(new PatternParser(text == null ? "" : text).parse());
  }
}
