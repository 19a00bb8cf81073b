package app.driver

/** The page-tracking mark [FragmentTracking] under the name some screens use. */
typealias ScreenConfig = FragmentTracking
