/*
 * Immutable pair of int values, isUntakeTask and isUntakeReward, returned by MissionStatusApi;
 * equality and hashing cover both.
 */
package app.driver;

public final class MissionStatusDataResponse {
    private final int isUntakeReward;
    private final int isUntakeTask;

    /**
     * The constructor takes the task value first and the reward second, the reverse of the field
     * declarations; callers must follow this order.
     */
    public MissionStatusDataResponse(int isUntakeTask, int isUntakeReward) {
        this.isUntakeTask = isUntakeTask;
        this.isUntakeReward = isUntakeReward;
    }

    public final int getUntakeTask() {
        return this.isUntakeTask;
    }

    public final int getUntakeReward() {
        return this.isUntakeReward;
    }

    @Override
    public String toString() {
        return "MissionStatusDataResponse(isUntakeTask=" + this.isUntakeTask + ", isUntakeReward=" + this.isUntakeReward + ")";
    }

    @Override
    public int hashCode() {
        // The task value is multiplied by 31 before the reward is added: task 1 with reward 0
        // hashes to 31, while task 0 with reward 1 hashes to 1.
        return (Integer.hashCode(this.isUntakeTask) * 31) + Integer.hashCode(this.isUntakeReward);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissionStatusDataResponse)) {
            return false;
        }
        MissionStatusDataResponse missionStatusDataResponse = (MissionStatusDataResponse) obj;
        return this.isUntakeTask == missionStatusDataResponse.isUntakeTask && this.isUntakeReward == missionStatusDataResponse.isUntakeReward;
    }
}
