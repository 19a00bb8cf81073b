package app.driver;

import java.util.Objects;

/**
 * Pairs each single-image capture request with its captured image and passes both to the output consumer.
 */
class CaptureCoordinator {
    private CaptureRequest pendingRequest;
    private CaptureOutputs.Output result;

    public CaptureOutputs.Output process(CaptureSession.Request request) {
        request.frames().subscribe(frame -> onCaptureResult(frame));
        request.requests().subscribe(req -> onCaptureRequest(req));
        result = CaptureOutputs.Output.of(request.getConfig());
        return result;
    }

    private void onCaptureRequest(CaptureRequest request) {
        ThreadChecks.checkMainThread();
        Checks.checkArgument(
                request.getImageIds().size() == 1, "Cannot handle multi-image capture.");
        Checks.checkArgument(pendingRequest == null, "Already has an existing request.");
        pendingRequest = request;
    }

    private void onCaptureResult(ImageFrame image) {
        ThreadChecks.checkMainThread();
        Checks.checkState(pendingRequest != null);
        Checks.checkState(
                ((Integer) Objects.requireNonNull(image.getMetadata().getTags().get(pendingRequest.getId())))
                        .intValue()
                        == pendingRequest.getImageIds().get(0).intValue());
        result.getConsumer().accept(CaptureOutputs.Result.of(pendingRequest, image));
        pendingRequest = null;
    }

    public void reset() {
    }
}
