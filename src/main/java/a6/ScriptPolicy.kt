/*
 * Picks whether listed hosts get JavaScript turned on or off.
 */
package a6

enum class ScriptPolicy { WHITELIST, BLACKLIST }
