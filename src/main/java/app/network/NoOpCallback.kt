package app.network

import gd.a_2

/**
 * Subclass with type argument Any that adds no members.
 */
class NoOpCallback : a_2<Any>()
