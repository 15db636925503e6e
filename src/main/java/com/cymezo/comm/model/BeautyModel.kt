package com.cymezo.comm.model

/**
 * name1 defaults to itemName, so an item with one name needs only itemName. value1 and value2 stay
 * mutable.
 */
data class BeautyModel(
  val icon: Int,//大图
  val selectedIcon: Int,//点击之后展示的神图
  val itemName: String,
  val name1: String = itemName,//第一个就这么展示
  val name2: String? = null,//第二个展示的名称
  var value1: Int = 0,//第一个的值
  var value2: Int = 0//第二个的值
)
