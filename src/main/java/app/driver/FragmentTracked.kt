package app.driver

/** The same page-tracking mark as [FragmentTracking], under the name some screens use. */
typealias FragmentTracked = FragmentTracking
