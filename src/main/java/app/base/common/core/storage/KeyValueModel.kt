package app.base.common.core.storage

/**
 * A value kept in the KeyValueStore, stored as JSON.
 */
interface KeyValueModel
