package com.garlanex.config

interface OnConfigUpdateListener {
  /**
   * Another Config instance took a newer config
   */
  fun onConfigUpdate()
}
