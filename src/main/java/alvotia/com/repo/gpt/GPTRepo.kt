/*
 * Declares an empty repository contract requiring no members from implementers.
 */
package alvotia.com.repo.gpt

interface GPTRepo
