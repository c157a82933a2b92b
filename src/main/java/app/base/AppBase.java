/*
 * Abstract base that adds nothing to AppUtils; subclasses inherit it unchanged.
 */
package app.base;

import utils.AppUtils;

public abstract class AppBase extends AppUtils {
}
