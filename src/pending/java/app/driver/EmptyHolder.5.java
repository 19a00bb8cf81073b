package app.driver;

public final class EmptyHolder {}
