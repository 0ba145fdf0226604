package errors

/** A when over a fixed set of cases reached none of them. */
class UnexpectedBranchException(kind: Int) : RuntimeException()
