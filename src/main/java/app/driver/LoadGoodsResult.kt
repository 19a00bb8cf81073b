/*
 * Common parent of PhotoRequired and GetOrderDetailResult, the values loadGoods can return.
 */
package app.driver

sealed class LoadGoodsResult
