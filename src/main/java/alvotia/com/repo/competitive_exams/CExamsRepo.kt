/*
 * Declares an empty repository contract; implementers have no members to provide.
 */
package alvotia.com.repo.competitive_exams

interface CExamsRepo
