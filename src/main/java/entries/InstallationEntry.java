/*
 * Immutable pair of an installation id and its status. The nested Builder copies an entry, lets
 * the id or status change and builds a new entry, leaving the original unchanged.
 */
package entries;

/** A stored installation id and its registration status. */
public final class InstallationEntry {
    public final String fid;
    public final RegistrationStatus status;

    public InstallationEntry(String fid, RegistrationStatus status) {
        this.fid = fid;
        this.status = status;
    }

    /** Copy of an entry with some values changed: fid is the id; setStatus sets the status; build builds. */
    public static final class Builder {
        /**
         * Public and set directly; only the status has a setter.
         */
        public String fid;
        private RegistrationStatus status;

        /**
         * Starts from both of the entry's values, so anything not changed carries over.
         */
        public Builder(InstallationEntry entry) {
            this.fid = entry.fid;
            this.status = entry.status;
        }

        public Builder setStatus(RegistrationStatus status) {
            this.status = status;
            return this;
        }

        /**
         * For example, new Builder(e).setStatus(REGISTERED).build() keeps e's fid and gives a new
         * entry whose status is REGISTERED.
         */
        public InstallationEntry build() {
            return new InstallationEntry(fid, status);
        }
    }
}
