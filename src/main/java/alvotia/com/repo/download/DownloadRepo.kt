/*
 * Declares a repository contract with no members to implement.
 */
package alvotia.com.repo.download

interface DownloadRepo
