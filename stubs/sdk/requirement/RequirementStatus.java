// Stand-in for the UMP consent SDK (not served) privacy-options requirement.
package requirement;

public enum RequirementStatus {
    UNKNOWN, REQUIRED, NOT_REQUIRED
}
