/*
 * Singleton result from loadGoods when the order requires taking a photo.
 */
package app.driver

object PhotoRequired : LoadGoodsResult()
