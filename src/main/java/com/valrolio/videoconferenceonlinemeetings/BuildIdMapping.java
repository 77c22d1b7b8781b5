/*
 * Immutable value that ties an arch, a library name and a build id together; equality, hashing and
 * text all use those three fields.
 */
package com.valrolio.videoconferenceonlinemeetings;

public final class BuildIdMapping extends ArchBuildIdMapping {
    public final String arch;
    public final String libraryName;
    public final String buildId;
    /**
     * Nothing here checks for null, yet equals and hashCode call methods on all three fields, so
     * each must be non-null.
     */
    public BuildIdMapping(String str, String str2, String str3) {
        this.arch = str;
        this.libraryName = str2;
        this.buildId = str3;
    }
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ArchBuildIdMapping) {
            BuildIdMapping buildIdMapping = (BuildIdMapping) ((ArchBuildIdMapping) obj);
            if (this.arch.equals(buildIdMapping.arch) && this.libraryName.equals(buildIdMapping.libraryName) && this.buildId.equals(buildIdMapping.buildId)) {
                return true;
            }
            return false;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Each field's hash is folded in with XOR and then multiplied by 1000003, so swapping two
        // field values changes the result.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }
    @Override
    public final String toString() {
        return "BuildIdMappingForArch{arch=" + this.arch + ", libraryName=" + this.libraryName + ", buildId=" + this.buildId + "}";
    }


}
