package app.driver;

public final class EmptyMarker {}
