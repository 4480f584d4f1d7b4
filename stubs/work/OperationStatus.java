// Stand-in for WorkManager's Operation as the merged holder implements it (renamed work.OperationStatus).
package work;

public interface OperationStatus {
}
