/*
 * Carries the package name that connect() limits the service intent to.
 */
package service;

/** Settings of a service client: the package that holds the service. */
public final class ClientConfig {
    public final String servicePackage;

    public ClientConfig(String servicePackage) {
        this.servicePackage = servicePackage;
    }
}
