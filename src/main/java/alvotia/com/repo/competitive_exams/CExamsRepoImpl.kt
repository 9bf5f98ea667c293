/*
 * Gives CExamsRepo a no-argument implementation that an injector can construct.
 */
package alvotia.com.repo.competitive_exams

import javax.inject.Inject

class CExamsRepoImpl @Inject constructor() : CExamsRepo
