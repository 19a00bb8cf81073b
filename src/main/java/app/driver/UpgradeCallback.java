/*
 * Outcomes of a file configuration check: no data, error, or returned file types.
 */
package app.driver;

import java.util.List;

/**
 * 更新回调处理
 */
public interface UpgradeCallback{
    void onNoData();

    void onError(Exception e);

    void onFileTypesReady(List<String> fileTypes);
}
