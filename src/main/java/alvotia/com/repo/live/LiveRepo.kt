/*
 * Declares a repository interface that has no members to implement.
 */
package alvotia.com.repo.live

interface LiveRepo
