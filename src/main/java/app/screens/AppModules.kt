/*
 * Builds four Koin modules, none of them created at start, each from a declaration object. The
 * core and util modules both come from ModuleDeclarations and are told apart only by the code 1 or
 * 2.
 */
package app.screens

import di.ModuleDeclarations
import org.koin.dsl.module
import viewmodels.ViewModelModuleFactory

object AppModules {

    val coreModule = module(createdAtStart = false, moduleDeclaration = ModuleDeclarations(1))

    val serviceModule = module(createdAtStart = false, moduleDeclaration = ServiceModuleDefinition())

    val viewModelModule = module(createdAtStart = false, moduleDeclaration = ViewModelModuleFactory(1))

    val utilModule = module(createdAtStart = false, moduleDeclaration = ModuleDeclarations(2))

}
