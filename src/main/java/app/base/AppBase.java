package app.base;

import app.common.AppUtils;

/**
 * Declares no members of its own; everything comes from AppUtils.
 */
public abstract class AppBase extends AppUtils {
}
