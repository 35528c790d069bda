package com.garlanex.config

import org.json.JSONArray

/**
 * Relations between storages, read from `rules` of the config.
 * Each rule is written as `"<storage id> <relation symbol> <storage id>"`, e.g. `"main => partner"`:
 * an implication goes from the left storage to the right one, an equivalence both ways,
 * and `!` keeps the right storage apart from the left one (see DataSetter).
 */
class Rules(jsonArray: JSONArray) {
  private class Rule(val from: String, val relation: Relation, val to: String)

  private val rules = (0 until jsonArray.length()).map {
    val (from, symbol, to) = jsonArray.getString(it).trim().split(Regex("\\s+"))
    Rule(from, Relation.getBySymbol(symbol), to)
  }

  /**
   * Storages a value of the storage goes to directly, each with its relation
   */
  fun getImplied(storage: String): List<Pair<String, Relation>> = rules.mapNotNull {
    when {
      it.relation.isNoImplication() -> null
      it.from == storage -> it.to to it.relation
      it.to == storage && it.relation.isEquivalence() -> it.from to it.relation
      else -> null
    }
  }

  /**
   * Storages that get no value of the storage, whatever other rules say
   */
  fun getExcluded(storage: String): List<String> = rules
    .filter { it.relation.isNoImplication() && it.from == storage }
    .map { it.to }
}
