/*
 * Immutable value holding two flags, one for an untaken task and one for an untaken reward;
 * equality, hashing and the text form all use both flags.
 */
package app.driver;

public final class MissionStatus {
    private final boolean isUntakeTask;
    private final boolean isUntakeReward;

    public MissionStatus(boolean isUntakeTask, boolean isUntakeReward) {
        this.isUntakeTask = isUntakeTask;
        this.isUntakeReward = isUntakeReward;
    }

    public final boolean isUntakeTask() {
        return this.isUntakeTask;
    }

    public final boolean isUntakeReward() {
        return this.isUntakeReward;
    }

    @Override
    public String toString() {
        return "MissionStatus(isUntakeTask=" + this.isUntakeTask + ", isUntakeReward=" + this.isUntakeReward + ")";
    }

    @Override
    public int hashCode() {
        // Maps each flag to 0 or 1 and weights the task flag by 31, so the four states hash to 0,
        // 1, 31 and 32. For example, (true, false) gives 31.
        return ((this.isUntakeTask ? 1 : 0) * 31) + (this.isUntakeReward ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MissionStatus)) return false;
        MissionStatus that = (MissionStatus) other;
        return this.isUntakeTask == that.isUntakeTask && this.isUntakeReward == that.isUntakeReward;
    }
}
