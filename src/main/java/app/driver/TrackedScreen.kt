package app.driver

/** The page-tracking mark [FragmentTracking] under the name the design-system demos use. */
typealias TrackedScreen = FragmentTracking
