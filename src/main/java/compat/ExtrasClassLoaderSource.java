/*
 * Has no members; only its class loader is used, and the private constructor prevents instances.
 */
package compat;

/**
 * Its class loader reads media extras (android.support.v4.media.SharedParcelCreator kind 1): the loader of the app,
 * which also loads the media library's parcelables.
 */
public final class ExtrasClassLoaderSource {
    private ExtrasClassLoaderSource() {
    }
}
