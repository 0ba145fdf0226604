/*
 * Holds a PfmHolder in a read-only repository property; nothing more.
 */
package app.state3

import app.flow.emitter.PfmHolder

class RepositoryHolder(val repository: PfmHolder)
