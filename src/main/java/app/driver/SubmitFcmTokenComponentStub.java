package app.driver;

/**
 * Empty placeholder type with no members.
 */
public final class SubmitFcmTokenComponentStub {
}
