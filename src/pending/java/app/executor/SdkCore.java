/*
 * Contract for a core object that registers callbacks and handlers by feature name and looks up
 * results by engine id. It also lists and removes tasks and exposes its executor, identifier,
 * name, logger and storage context.
 */
package app.executor;

import java.util.List;
import java.util.concurrent.ExecutorService;

import app.feature.FeatureHolder;
import app.feature.FeatureImpl;
import app.logging2.InternalLogger;
import app.logs.LogsFeature;
import app.upload.UploadContext;

public interface SdkCore {
    void registerCallback(FeatureImpl eventCallback);

    void registerHandler(String featureName, LogsFeature logsDecorator);

    FeatureHolder findResult(String engineId);

    List listTasks();

    ExecutorService getExecutor();

    String getIdentifier();

    String getName();

    InternalLogger getScheduler();

    UploadContext getStorage();

    void removeTask(String str);
}
