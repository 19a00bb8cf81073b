package app.driver

/** The app's price formatter (AppComponent.priceTransformer()) under the name its Kotlin users use. */
typealias PriceTransformer = PriceFormatter2
