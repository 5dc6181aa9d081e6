package config

/** App-wide configuration object (referenced by the messaging service). */
object AppConfig
