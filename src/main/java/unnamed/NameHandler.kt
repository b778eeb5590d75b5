package unnamed

/** Looks a cipher suite up by its Java name. */
interface NameHandler
