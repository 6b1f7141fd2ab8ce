/*
 * Builds random sample model objects for screens and the fake provider, without any storage. One
 * shared Random picks entries from fixed name arrays, and each generate method fills one object.
 * List builders call the single-object builders in a loop, and the city and country lists
 * overwrite ids with the loop index so ids run from "0" upward. Composite builders nest the
 * smaller ones: a filter holds a generated country and city list, and a match holds a generated
 * game and score. The person companies and the country code list are fixed rather than random.
 */
package com.pelvera.scoreinpocket.fake_data

import com.pelvera.scoreinpocket.model.City
import com.pelvera.scoreinpocket.model.Country
import com.pelvera.scoreinpocket.model.CountryCode
import com.pelvera.scoreinpocket.model.Filter
import com.pelvera.scoreinpocket.model.Game
import com.pelvera.scoreinpocket.model.Match
import com.pelvera.scoreinpocket.model.PersonCompany
import com.pelvera.scoreinpocket.model.Score
import com.pelvera.scoreinpocket.model.Tournament

import java.util.ArrayList
import java.util.Random

object FakeDataGenerator {

    private val sCityNames = arrayOf("Йошкар-Ола", "Казань", "Чебоксары", "Волжск", "Зеленый дол", "Москва", "Нижний Новгород")
    private val sCountryNames = arrayOf("Россия", "США", "Германия", "Австрия", "Япония", "Китай", "КНДР")
    private val sTournamentAddresses = arrayOf("л. Дружбы, д. 13, Стадион «Динамо»", "Ул. Дружбы, д. 13", "ул. Комсомольская")
    private val sTournamentNames = arrayOf("Чемпионат юниоров", "Чемпионат ветеранов", "МВД турнир")
    private val sTeamNames = arrayOf("Энди Маррей", "Рафаэль Надаль", "Жо-Вилфрид Цонга", "Томаш Бердых", "Пабло Каррено Буста")
    /**
     * One instance serves every call, so values differ from call to call and run to run, as it is
     * created without a fixed seed.
     */
    private val sRandom = Random()

    fun generateTournaments(amount: Int): List<Tournament> {
        val result = ArrayList<Tournament>()
        for (i in 0 until amount) {
            result.add(generateTournament())
        }
        return result
    }

    fun generateTournament(): Tournament {
        val result = Tournament()
        result.address = sTournamentAddresses[sRandom.nextInt(sTournamentAddresses.size)]
        result.cityName = sCityNames[sRandom.nextInt(sCityNames.size)]
        result.name = sTournamentNames[sRandom.nextInt(sTournamentNames.size)]
        // nextInt(8) yields 0 to 7, and the played count is drawn independently of the total.
        result.totalMatchesAmount = sRandom.nextInt(8)
        result.playMatchesAmount = sRandom.nextInt(8)
        return result
    }

    fun generateFilters(amount: Int, citiesAmount: Int): List<Filter> {
        val result = ArrayList<Filter>()
        for (i in 0 until amount) {
            result.add(generateFilter(citiesAmount))
        }
        return result
    }

    fun generateFilter(amountCities: Int): Filter {
        val filter = Filter()
        val country = generateCountry()
        filter.country = country
        // The cast holds because generateCitiesList builds its result as an ArrayList.
        filter.citiesList = generateCitiesList(amountCities) as ArrayList<City>
        return filter
    }

    fun generateCity(): City {
        val city = City()
        city.name = sCityNames[sRandom.nextInt(sCityNames.size)]
        return city
    }

    /**
     * City names are random and can repeat, but ids are the loop index, e.g. amountCities 3 gives
     * ids "0", "1", "2"; an amount of 0 gives an empty list.
     */
    fun generateCitiesList(amountCities: Int): List<City> {
        val result = ArrayList<City>()
        for (i in 0 until amountCities) {
            val city = generateCity()
            city.id = i.toString()
            result.add(city)
        }
        return result
    }

    fun generateCountriesList(amount: Int): List<Country> {
        val result = ArrayList<Country>()
        for (i in 0 until amount) {
            val country = generateCountry()
            // Replaces the random id set in generateCountry, so ids in the list are unique and in
            // order.
            country.id = i.toString()
            result.add(country)
        }
        return result
    }

    fun generateCountry(): Country {
        val country = Country()
        // Both arrays hold seven entries, so an index from 0 to 6 stays in range for the country
        // names.
        country.name = sCountryNames[sRandom.nextInt(sCityNames.size)]
        country.id = sRandom.nextInt(sCityNames.size).toString()
        return country
    }

    fun generatePersonCompanies(): List<PersonCompany> {
        val companies = ArrayList<PersonCompany>()
        val personCompany1 = PersonCompany()
        personCompany1.name = "Иван Петров"
        personCompany1.professionName = "Разработчик"
        personCompany1.socialNetworks = ArrayList()
        companies.add(personCompany1)
        val personCompany2 = PersonCompany()
        personCompany2.name = "Сергей Смирнов"
        personCompany2.professionName = "Разработчик"
        personCompany2.socialNetworks = ArrayList()
        companies.add(personCompany2)
        return companies
    }

    fun generateMatches(amount: Int): List<Match> {
        val newMatches = ArrayList<Match>(amount)
        for (i in 0 until amount) {
            newMatches.add(generateMatch())
        }
        return newMatches
    }

    fun generateMatch(): Match {
        val match = Match()
        // nextInt() covers the whole Int range, so ids may be negative numbers written as strings.
        match.id = sRandom.nextInt().toString()
        match.tournamentId = sRandom.nextInt().toString()
        // The two team picks are independent draws from five names.
        match.firstTeam = sTeamNames[sRandom.nextInt(sTeamNames.size)]
        match.secondTeam = sTeamNames[sRandom.nextInt(sTeamNames.size)]
        match.status = "play"
        match.courtName = sCityNames[sRandom.nextInt(sCityNames.size)]
        match.game = generateGame()
        match.score = generateScore()
        return match
    }

    fun generateGame(): Game {
        val game = Game()
        // nextInt(2) returns 0 or 1; 1 picks "firstTeam", 0 picks "secondTeam".
        game.setSupplyingTeam(if (sRandom.nextInt(2) == 1) "firstTeam" else "secondTeam")
        // Gives a set number from 0 to 3, while the point strings below never vary.
        game.currentSet = sRandom.nextInt(4)
        game.scoreFirstTeam = "point30"
        game.scoreSecondTeam = "point40"
        return game
    }

    fun generateScore(): Score {
        val score = Score()
        // Each entry is 0 to 5. All five sets below reference this same array, so every set shows
        // the same pair, e.g. [3, 1] for sets one to five, and changing one set's array changes
        // all.
        val sets = intArrayOf(sRandom.nextInt(6), sRandom.nextInt(6))
        score.set1 = sets
        score.set2 = sets
        score.set3 = sets
        score.set4 = sets
        score.set5 = sets
        return score
    }

    fun getCountryCodeList(): List<CountryCode> {
        // Returns a fixed list of eight entries in this order, each with a dialing prefix, a
        // two-letter code and a symbol string; "+1" occurs twice, for CA and US, so the prefix
        // alone does not identify one entry.
        return listOf(
                CountryCode("+7", "RU", "\uD83C\uDDF7\uD83C\uDDFA"),
                CountryCode("+86", "CN", "\uD83C\uDDE8\uD83C\uDDF3"),
                CountryCode("+375", "BY", "\uD83C\uDDE7\uD83C\uDDFE"),
                CountryCode("+61", "AU", "\uD83C\uDDE6\uD83C\uDDFA"),
                CountryCode("+81", "JP", "\uD83C\uDDEF\uD83C\uDDF5"),
                CountryCode("+1", "CA", "\uD83C\uDDE8\uD83C\uDDE6"),
                CountryCode("+1", "US", "\uD83C\uDDFA\uD83C\uDDF8"),
                CountryCode("+44", "GB", "\uD83C\uDDEC\uD83C\uDDE7")
        )
    }
}
