package com.garsavia.wekuang.database;

/**
 * Placeholder DAO.
 */
class PlaceholderDao {
}
