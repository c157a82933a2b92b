package entries;

/** A stored installation id and its registration status. */
public final class InstallationEntry {
    public final String fid;
    public final RegistrationStatus status;

    public InstallationEntry(String fid, RegistrationStatus status) {
        this.fid = fid;
        this.status = status;
    }

    /** Copy of an entry with some values changed: y is the id; i sets the status; g builds. */
    public static final class Builder {
        public String y;
        private RegistrationStatus status;

        public Builder(InstallationEntry entry) {
            this.y = entry.fid;
            this.status = entry.status;
        }

        public Builder i(RegistrationStatus status) {
            this.status = status;
            return this;
        }

        public InstallationEntry g() {
            return new InstallationEntry(y, status);
        }
    }
}
