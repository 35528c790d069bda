/*
 * Maps the text symbols used in rules to relation kinds and sorts each kind as hard or soft and as
 * implication, equivalence or none.
 */
package com.garlanex.config

enum class Relation(val relationSymbol: String) {
  HARD_IMPLICATION("=>"),
  SOFT_IMPLICATION("->"),
  HARD_EQUIVALENCE("<=>"),
  SOFT_EQUIVALENCE("<->"),
  NO_IMPLICATION("!");

  fun isImplication() = this == HARD_IMPLICATION || this == SOFT_IMPLICATION

  fun isEquivalence() = this == HARD_EQUIVALENCE || this == SOFT_EQUIVALENCE

  fun isHard() = this == HARD_IMPLICATION || this == HARD_EQUIVALENCE

  fun isSoft() = this == SOFT_IMPLICATION || this == SOFT_EQUIVALENCE
  
  fun isNoImplication() = this == NO_IMPLICATION

  companion object {

    /**
     * Checks every constant in declaration order by exact string match, so an unknown symbol
     * throws instead of returning null.
     */
    fun getBySymbol(symbol: String): Relation {
      for (element in values()) {
        if (element.relationSymbol == symbol) return element
      }

      throw Exception("SharedStorage: unknown relation $symbol")
    }
  }
}
