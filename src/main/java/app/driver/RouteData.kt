/*
 * Pairs a route's start point and POI list with one POI and its index.
 */
package app.driver

data class RouteData(
    val path: Path,
    val node: Node
) {

    data class Path(
        val startPointPOI: PoiData,
        val poiList: List<PoiData>
    )

    data class Node(
        val poi: PoiData,
        val index: Int
    )
}
