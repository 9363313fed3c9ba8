// Replacement for the query library: gives the log4j logger of a class, written for this project from
// its callers.
package org.eclipse.viatra.query.runtime.util;

import org.apache.log4j.Logger;

public final class ViatraQueryLoggingUtil {
  private ViatraQueryLoggingUtil() {
  }

  public static Logger getLogger(Class<?> clazz) {
    return Logger.getLogger(clazz);
  }
}
