/*
 * Merges BackendProvider and DatabaseProvider into one repository contract.
 */
package com.pelvera.scoreinpocket.data

interface DataRepository: BackendProvider, DatabaseProvider
