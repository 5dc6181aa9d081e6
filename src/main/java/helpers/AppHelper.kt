package helpers

/** Made by several screens at start-up; holds nothing. */
class AppHelper
