package app.driver

/**
 * Boolean flags, indexed names, a label and a count. Not every flag has a getter here.
 */
interface FlagStore {
    fun setFirstFlag(value: Boolean)
    fun isFirstFlag(): Boolean
    fun getNameAt(index: Int): String
    fun setSecondFlag(value: Boolean)
    fun isSecondFlag(): Boolean
    fun setNameAt(index: Int, value: String)
    fun setThirdFlag(value: Boolean)
    fun setLabel(value: String)
    fun setFourthFlag(value: Boolean)
    fun getCount(): Int
    fun setCount(value: Int)
    fun setFifthFlag(value: Boolean)
}
